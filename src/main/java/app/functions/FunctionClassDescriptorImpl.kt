/*
 * A class descriptor whose declared type parameters depend on the function kind of its containing
 * FunctionClass.
 */
package app.functions

import descriptors.TypeParameterDescriptor

import scopes.ClassDescriptorBase

import storage.StorageManager

class FunctionClassDescriptorImpl(storageManager: StorageManager, containingClass: FunctionClass) :
    ClassDescriptorBase(storageManager, containingClass) {

    override fun getDeclaredTypeParameters(): List<TypeParameterDescriptor> {
        // A null containing class throws TypeCastException; for kinds other than ordinals 0 and 1
        // the list is empty.
        val c1 = this.containingClass
            ?: throw TypeCastException("null cannot be cast to non-null type org.jetbrains.kotlin.builtins.functions.FunctionClassDescriptor")
        // Only the first two function kinds get a declared member; ordinal 1 passes true.
        return (if ((c1 as FunctionClass).functionKind.ordinal == 1 || c1.functionKind.ordinal == 0) listOf(
            createParameterTypes(
                c1,
                c1.functionKind.ordinal == 1
            )
        ) else emptyList())
    }

}
