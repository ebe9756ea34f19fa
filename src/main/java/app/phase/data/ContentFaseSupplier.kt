/*
 * When invoked, asks the fragment's loader for the entries at one index and returns them as a
 * list, so the work runs only when the caller asks for it.
 */
package app.phase.data

import app.callback.Callback
import app.core2.LoaderHolder
import app.entry.EntryInfo
import app.source.Source
import app.util.ListUtils

class ContentFaseSupplier(
    val index: Int,
    val info: EntryInfo,
    val fragment: InfografisFragment,
    val holder: ItemContainer,
    val source: Source,
    val state: State,
    val callback: Callback
) : Function0<Any?> {
    // Loads the entries through the fragment's loader and returns them as a list
    override fun invoke(): Any? = fragment.scope.run {
        // Both casts throw ClassCastException if the provider or loader is of another type.
        val item = provider as LoaderHolder
        val model = item.loader as ItemLoader
        val adapter = model.load(holder, source, state, index, info)
        ListUtils.toList(adapter)
    }
}
