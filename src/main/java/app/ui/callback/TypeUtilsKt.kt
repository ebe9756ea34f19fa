/*
 * Gathers small helpers: size checks of width and height against a bound, lookups on an
 * XmlPullParser, conversions between Kotlin and Java class objects, and accessors that read a type
 * from a message. The type accessors share one rule: a directly stored value wins; otherwise a
 * flag bit in p marks a stored index that typeTable resolves, and with neither they return null or
 * throw.
 */
package app.ui.callback

import de.n0_2
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import org.xmlpull.v1.XmlPullParser

/**
 * Both sides are scaled by 4/3 before comparing, and with no bounds each must reach 2048. For
 * example, 1536 scales to 2048 and passes, while 1535 scales to 2046 and fails.
 */
fun fitsWithin(width: Int, height: Int, bounds: q5.e_2?) = if (bounds == null) {
    scaleByFourThirds(width).toFloat().run { this >= 2048.0F && scaleByFourThirds(height).toFloat() >= 2048.0F }
} else {
    scaleByFourThirds(width) >= bounds.a && scaleByFourThirds(height) >= bounds.b
}

fun v5.d_2?.fitsWithRotation(bounds: q5.e_2?): Boolean {
    if (this == null) return false
    // When q is 90 or 270, t and s are passed in swapped order. A null receiver gives false
    // without looking at the bounds.
    return if (this.q == 90 || this.q == 270)
        fitsWithin(t, s, bounds)
    else fitsWithin(s, t, bounds)
}

inline fun XmlPullParser.isStartTagNamed(tagName: String) = (eventType == XmlPullParser.START_TAG) && name.equals(tagName)

inline fun XmlPullParser.isEndTagNamed(tagName: String) = (eventType == XmlPullParser.END_TAG) && name.equals(tagName)

fun XmlPullParser.getAttributeValueByName(name: String): String? {
    repeat(attributeCount) {
        // Names are compared case-sensitively and the first matching attribute wins; null means no
        // attribute has that name.
        if (getAttributeName(it).equals(name)) return getAttributeValue(it)
    }
    return null
}

fun scaleByFourThirds(value: Int): Int {
    return (value * 1.3333334F).toInt()
}

inline fun <T : Annotation> T.getAnnotationClass(): KClass<out T> =
    (this as java.lang.annotation.Annotation).annotationType().getKotlinClass() as KClass<out T>

inline fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    val br = this as ClassBasedDeclarationContainer
    return br.jClass as Class<T>
}

inline fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    val br = this as ClassBasedDeclarationContainer
    val simpleType = br.jClass
    // Primitive classes map to their Java wrapper, e.g. Int::class, whose class is int, gives
    // java.lang.Integer. Non-primitive classes come back unchanged.
    return if (!simpleType.isPrimitive) simpleType as Class<T>
    else when (simpleType.name) {
        "boolean" -> java.lang.Boolean::class.java
        "char" -> java.lang.Character::class.java
        "byte" -> java.lang.Byte::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "float" -> java.lang.Float::class.java
        "double" -> java.lang.Double::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        else -> simpleType
    } as Class<T>
}

inline fun <T : Any> KClass<T>.getJavaPrimitiveType(): Class<T>? = (this as ClassBasedDeclarationContainer).run {
    val simpleType = jClass

    // Works in reverse of getJavaObjectType: wrapper classes map to primitives, and any other
    // non-primitive class, e.g. String, gives null.
    if (simpleType.isPrimitive) simpleType as Class<T>
    else when (simpleType.name) {
        "java.lang.Boolean" -> Boolean::class.java
        "java.lang.Character" -> Char::class.java
        "java.lang.Byte" -> Byte::class.java
        "java.lang.Short" -> Short::class.java
        "java.lang.Integer" -> Int::class.java
        "java.lang.Float" -> Float::class.java
        "java.lang.Double" -> Double::class.java
        "java.lang.Long" -> Long::class.java
        "java.lang.Void" -> Void.TYPE
        else -> null
    } as Class<T>?
}

inline fun <T : Any> Class<T>.getKotlinClass(): KClass<T> = qd.v_2.a(this) as KClass<T>

inline fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    } else Unit
}

fun pf.h0_2.hasInlineClassDescriptor(): Boolean {
    val descriptor = S0().d()
    // The cast to de.e_2 is reached only after d3.d_2.f(descriptor) is true. Otherwise it falls
    // back to isInlineClassType, and the two functions call each other.
    return (descriptor?.run { d3.d_2.f(descriptor) && (gf.b_2.h(descriptor as de.e_2) != cf.g_2.g) } == true)
            || isInlineClassType()
}

fun pf.h0_2.isInlineClassType(): Boolean {
    return (S0().d() as? n0_2)?.run { o.b_2.f(this).hasInlineClassDescriptor() } == true
}

/**
 * Returns the linked type of this type, looked up in [typeTable] when only its id is stored,
 * or `null` if there is none.
 */
fun te.q_2.getLinkedType(typeTable: ve.e_2): te.q_2? =
        when {
            // v() is checked first, so z wins even when bit 0x200 of p is set. The mask tests that
            // one bit alone, e.g. p = 0x201 passes.
            v() -> z
            (p and 0x200) == 512 -> typeTable.a(A)
            else -> null
        }

/**
 * Returns `true` if this describes a function with a receiver.
 */
val te.i_2.hasReceiver: Boolean
    get() = r() || s()

/**
 * Returns the receiver type of this function, or `null` if this function does not have a receiver.
 */
fun te.i_2.getReceiverType(typeTable: ve.e_2): te.q_2? =
        when {
            r() -> w
            s() -> typeTable.a(x)
            else -> null
        }

/**
 * Returns `true` if this describes a property with a receiver.
 */
val te.n_2.hasReceiver: Boolean
    get() = r() || s()

/**
 * Returns the type of this value parameter; throws if this value parameter does not have a type.
 */
fun te.u_2.getType(typeTable: ve.e_2): te.q_2 =
        when {
            // A stored s wins; otherwise bit 8 of p marks t as an index into typeTable. error
            // throws IllegalStateException.
            r() -> s
            (p and 8) == 8 -> typeTable.a(t)
            else -> error("No type in ProtoBuf.ValueParameter")
        }

fun te.i_2.getReturnType(typeTable: ve.e_2): te.q_2 =
        when {
            // u() is tested first, so a stored t is preferred; otherwise bit 0x10 of p marks u as
            // a typeTable index.
            u() -> t
            (p and 0x10) == 16 -> typeTable.a(u)
            else -> error("No returnType in ProtoBuf.Function")
        }

fun te.n_2.getReturnType(typeTable: ve.e_2): te.q_2 =
        when {
            // Follows the same rule as the function version, with an error message that names
            // ProtoBuf.Property.
            u() -> t
            (p and 0x10) == 16 -> typeTable.a(u)
            else -> error("No returnType in ProtoBuf.Property")
        }
