package app.filter

import entries.DataEntry
import entries.EntryKey
import keys.KeyFormatter

class KeyPresenceFilter(
    private val key: EntryKey,
) : (DataEntry) -> Boolean {
    // The entry itself is not inspected; only the captured key's formatted form is looked up.
    override fun invoke(entry: DataEntry) = KeyRegistry.registeredKeys.containsKey(KeyFormatter.format(key))
}
