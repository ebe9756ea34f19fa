/*
 * Helpers for descriptor copying and scope lookup, for choosing an effective ad unit ID from JSON
 * host-name rules, for turning raw objects and entities into Value instances, and for argument
 * checks. getEffectiveAdUnitId relies on matchesAnyRegex to test each rule's including and
 * excluding pattern lists against the host name. The only shared state read here is AdsGlobals'
 * reporting info and PlatformState.
 */
package app.ads.util

import android.text.TextUtils

import com.google.android.gms.internal.ads.k1_2

import descriptors.ValueParameterDescriptor
import descriptors.ClassDescriptor
import descriptors.CallableDescriptor

import adsupport.ValueHolder
import adsupport.PlatformState

import impl.KotlinTypeImpl

import java.util.Collections
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import values.Entity
import values.Value
import values.StringValue
import values.NumberValue
import values.BooleanValue
import values.ArrayValue

import org.json.JSONArray
import org.json.JSONObject

import adsinternal.AdsGlobals

import javascope.MemberScope

import params.KotlinTypeParameter

import builtins.BuiltInTypes

import resolve.DescriptorHelper

fun copyValueParameters(
    newValueParametersTypes: Collection<KotlinTypeParameter>,
    oldValueParameters: Collection<ValueParameterDescriptor>,
    newOwner: CallableDescriptor
): List<ValueParameterDescriptor> {
    val result = newValueParametersTypes.size
    val count = oldValueParameters.size
    // zip pairs items by position and stops at the shorter collection, so 3 new types and 2 old
    // parameters give 2 descriptors. Each copy keeps the old index, annotations, name, noinline
    // and crossinline flags and source, but takes its type and default-value flag from the new
    // entry.
    return newValueParametersTypes.zip(oldValueParameters).map { (first, value) ->
        KotlinTypeImpl(newOwner,
            null,
            value.index,
            value.annotations,
            value.getName(),
            first.type,
            first.hasDefaultValue,
            value.isNoinline,
            value.isCrossinline,
            if (value.varargElementType != null) {
                // A vararg parameter stays vararg: its element type becomes the array type of the
                // new parameter type, taken from the built-ins of the new owner's module.
                DescriptorHelper.getContainingModule(newOwner).builtIns.getArrayType(first.type)
            } else {
                null
            },
            value.source
        )
    }
}

/**
 * Supertypes are scanned in order with Any skipped. The first one whose classifier is a class
 * decides the result: its inner-classes scope if that is a MemberScope, otherwise the result of
 * the same search on that class. Later supertypes are not checked, and null is returned when no
 * supertype is a class.
 */
fun getParentJavaStaticClassScope(classDescriptor: ClassDescriptor): MemberScope? {
    for (superType in classDescriptor.defaultType.constructor.getSupertypes()) {
        if (BuiltInTypes.isAnyType(superType)) {
            continue
        }
        val classifier = superType.constructor.declarationDescriptor
        if (DescriptorHelper.isClass(classifier)) {
            val superClassQualifiedName = classifier as ClassDescriptor
            val members =
                superClassQualifiedName.getUnsubstitutedInnerClassesScope() as? MemberScope
            if (members != null) {
                return members
            }
            return getParentJavaStaticClassScope(superClassQualifiedName)
        }
    }
    return null
}

fun matchesAnyRegex(array: JSONArray?, subject: String?): Boolean {
    if (array == null || subject == null) {
        return false
    }
    for (i in 0 until array.length()) {
        val pattern = array.optString(i)
        try {
            val m = Pattern.compile(pattern).matcher(subject)
            // lookingAt anchors the match at the start but need not consume the whole subject, so
            // the pattern "abc" matches "abcdef" but not "xabc".
            if (m.lookingAt()) {
                return true
            }
        } catch (e: PatternSyntaxException) {
            // A pattern that fails to compile is handed with the exception and a tag to the
            // reporting info's handler, then skipped so the loop goes on to the next pattern.
            val logger = AdsGlobals.instance.reportingInfo
            val adLogger = k1_2.d(logger.e, logger.f)
            adLogger.a(
                e,
                "RtbAdapterMap.hasAtleastOneRegexMatch"
            )
        }
    }
    return false
}
    fun <T> singletonSet(o: T): Set<T> {
        return Collections.singleton<T>(o)
    }
fun <T> setOf(vararg elements: T): Set<T> {
    return if (elements.size > 0) elements.toSet() else emptySet()
}
/**
 * The configuration maps a raw ad unit ID to an array of rule objects. The first rule whose
 * including list matches the host name, and whose excluding list does not, supplies the result. A
 * rule with no including array never matches, while a missing excluding array excludes nothing. An
 * empty string is returned when no rule fits.
 */
fun getEffectiveAdUnitId(
    configuration: JSONObject?,
    pubCollapsedHostName: String?,
    rawPubAdUnitId: String?
): String {
    if (configuration == null) {
        return ""
    }
    val array = configuration.optJSONArray(rawPubAdUnitId)
    if (array != null) {
        run {
            var i = 0
            while (i < array.length()) {
                val each = array.optJSONObject(i)
                if (each != null) {
                    val including = each.optJSONArray("including")
                    val excluding = each.optJSONArray("excluding")
                    if (matchesAnyRegex(
                            including,
                            pubCollapsedHostName
                        ) && !matchesAnyRegex(excluding, pubCollapsedHostName)
                    ) {
                        return each.optString("effective_ad_unit_id", "")
                    }
                }
                i++
            }
        }
    }
    return ""
}


/**
 * Int and Long are widened to Double, so 5 becomes NumberValue(5.0); any other type, such as
 * Float, throws.
 */
fun toValueObject(obj: Any?): Value {
    if (obj == null) {
        return Value.NULL
    }
    return when(obj) {
        is String -> StringValue(obj)
        is Double -> NumberValue(obj)
        is Long -> NumberValue(obj.toDouble())
        is Int -> NumberValue(obj.toDouble())
        is Boolean -> BooleanValue(obj)
        else -> throw IllegalArgumentException("Invalid value type")
    }
}

/**
 * The key is checked first, so an entry where both are null reports the key. A key "a" with a null
 * value throws with "null value in entry: a=null".
 */
fun checkNotNullEntry(key: Any?, value: Any?) {
    if (key == null) {
        val s = value.toString()
        val length = s.length
        val value: StringBuilder = StringBuilder(length + 24)
        value.append("null key in entry: null=")
        value.append(s)
        throw NullPointerException(value.toString())
    } else if (value == null) {
        val s = key.toString()
        val value1 = StringBuilder((s.length + 26))
        value1.append("null value in entry: ")
        value1.append(s)
        value1.append("=null")
        throw NullPointerException(value1.toString())
    }
}

fun isAndroidProject(): Boolean {
    // A missing property yields null, which compares unequal and gives false.
    return "The Android Project" == System.getProperty("java.vendor")
}

fun isPlatformFlagUnset(platformFlag: Int): Boolean {
    if (platformFlag - 1 != 0) {
        return !PlatformState.isSet()
    }
    return !PlatformState.isSet()
}

/**
 * The value is returned unchanged so the check can wrap an argument inline; -1 with "count" throws
 * "count cannot be negative but was: -1".
 */
fun checkNonNegative(value: Int, propertyName: String): Int {
    require(value >= 0) { "$propertyName cannot be negative but was: $value" }
    return value
}
/**
 * A null entity gives UNDEFINED, not the Value.NULL that toValueObject returns. Children of an
 * array are converted recursively in order and paired with the entity's text. A missing boolean or
 * number yields a value holding null, while a missing string yields EMPTY_STRING.
 */
fun convertEntity(entity: Entity?): Value {
    if (entity == null) {
        return Value.UNDEFINED
    }

    // Type ordinals: 0 unknown, 1 string, 2 number, 3 boolean, 4 array
    return when (entity.type.ordinal) {
        0 -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        4 -> {
            val valueList = mutableListOf<Value>()
            for (entity1 in entity.children) {
                valueList.add(convertEntity(entity1))
            }
            ArrayValue(entity.text, valueList)
        }
        3 -> {
            if (entity.hasBool()) {
                BooleanValue(entity.boolValue())
            } else {
                BooleanValue(null);
            }

        }
        2 -> {
            if (entity.hasNumber()) {
                NumberValue(entity.numberValue())
            } else {
                NumberValue(null);
            }

        }
        1 -> {
            if (entity.hasString()) {
                StringValue(entity.string())
            } else {
                Value.EMPTY_STRING
            }

        }
        else -> throw IllegalStateException("Invalid entity: $entity")
    }
}

fun addIfNotEmpty(
    values: MutableList<String>,
    stringWrapper: ValueHolder
) {
    // The held value must be a String or null, or the cast throws; null and empty strings are not
    // added.
    val stringURL = stringWrapper.value as String?
    if (!TextUtils.isEmpty(stringURL)) {
        values.add(stringURL!!)
    }
}
