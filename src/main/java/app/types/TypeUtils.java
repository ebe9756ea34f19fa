/*
 * Static helpers that mostly stand alone: ASCII bytes and prefix tests, lookup recording,
 * type-parameter substitution, companion-object checks, map sizing, list compaction and typed
 * Bundle values. substituteTypeParametersOrFail wraps substituteTypeParameters, and both report
 * null arguments through reportNull, which always throws. The companion checks build on
 * isCompanionObject, with the member test also using getCompanionSuperclass.
 * newHashMapWithExpectedSize takes its capacity from mapCapacity.
 */
package app.types;

import android.os.Bundle;

import cf.g_2;

import de.d0_2;
import de.e0_2;
import de.h_2;
import de.i0_2;
import de.k_2;
import de.n0_2;
import de.q0_2;
import de.r0_2;
import de.x_2;

import ge.k0_2;

import hd.l_2;
import hd.n_2;

import he.e_2;
import he.f_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import pf.a1_2;
import pf.c1_2;
import pf.h0_2;
import pf.h1_2;
import pf.v0_2;
import pf.z0_2;

import qd.i_2;

public class TypeUtils {

  /**
   * The charset is named by string, which forces the checked UnsupportedEncodingException; Java
   * platforms must support ASCII, so it is rethrown unchecked. "AB" gives {65, 66}.
   */
  public static byte[] toAsciiBytes(String s) {
    try {
      return s.getBytes("ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII not found!", e);
    }
  }

  public static final void recordPackageLookup(he.c_2 $this$record, he.b_2 from, x_2 scopeOwner,
      ye.d_2 name) {
    i_2.f($this$record, "$this$record");
    i_2.f(scopeOwner, "scopeOwner");
    String scopeFqName = scopeOwner.f().b();
    i_2.b(scopeFqName, "scopeOwner.fqName.asString()");
    String identifier = name.h();
    i_2.b(identifier, "name.asString()");

    // Nothing is recorded for the receiver he.c_2.a_2.a, or when from.b() yields no position,
    // though both names are already computed.
    if ($this$record == he.c_2.a_2.a) {
      return;
    }

    he.a_2 position = from.b();

    if (position != null) {
      // When the receiver's a() is true the position supplies the scope kind; otherwise the fixed
      // kind e_2.p is used.
      e_2 scopeKind = $this$record.a() ? position.b() : e_2.p;
      $this$record.b(position.a(), scopeKind, scopeFqName, f_2.PACKAGE, identifier);
    }
  }

  /**
   * Null arrays throw NullPointerException and an empty prefix always matches; the length check
   * keeps the loop inside bytes, so {1,2,3} with {1,2} is true and with {1,2,3,4} false.
   */
  public static boolean bytesStartWith(byte[] bytes, byte[] prefix) {
    Objects.requireNonNull(bytes);
    Objects.requireNonNull(prefix);
    if (prefix.length > bytes.length) {
      return false;
    }
    for (int i = 0; i < prefix.length; i++) {
      if (bytes[i] != prefix[i]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Copies the type parameters onto the new containing declaration and substitutes their upper bounds.
   * Returns null if an upper bound cannot be substituted.
   */
  public static c1_2 substituteTypeParameters(List<n0_2> typeParameters,
      a1_2 originalSubstitution, k_2 newContainingDeclaration,
      List<n0_2> result, boolean[] didSubstitute) {
    // Each null reports its own index, 5 to 8, and reportNull throws; didSubstitute alone may be
    // null.
    if (typeParameters == null) {
      reportNull(5);
    }
    if (originalSubstitution == null) {
      reportNull(6);
    }
    if (newContainingDeclaration == null) {
      reportNull(7);
    }
    if (result == null) {
      reportNull(8);
    }
    // substitutionContext maps each original parameter's n() to a z0_2 over its copy's r(), and
    // typeParameterMap links original to copy for the second pass.
    final HashMap substitutionContext = new HashMap<>();
    HashMap typeParameterMap = new HashMap<>();

    int index = 0;
    for (n0_2 typeParameter : typeParameters) {
      ge.e_2 substitutedTypeParameter = k0_2.R0(
        newContainingDeclaration,
        typeParameter.s(), typeParameter.T(),
        typeParameter.f0(), typeParameter.d(), index, i0_2.a
      );
      substitutionContext.put(typeParameter.n(), new z0_2(substitutedTypeParameter.r()));
      typeParameterMap.put(typeParameter, substitutedTypeParameter);
      result.add(substitutedTypeParameter);
      index++;
    }

    c1_2 substitutor = c1_2.f(originalSubstitution, new v0_2(substitutionContext, false));

    // Bounds are substituted only after every copy is in the substitutor, so a bound referring to
    // any parameter of the list, earlier or later, finds its copy.
    for (n0_2 typeParameter : typeParameters) {
      k0_2 substitutedTypeParameter = (k0_2) typeParameterMap.get(typeParameter);
      for (h0_2 upperBound : typeParameter.getUpperBounds()) {
        h0_2 substitutedUpperBound = substitutor.k(upperBound, h1_2.IN_VARIANCE);
        if (substitutedUpperBound == null) {
          // On failure result already holds every copy from the first loop, and earlier copies
          // already carry their bounds; the caller gets null with no rollback.
          return null;
        }
        // Changes are detected by identity, and the flag is never set back to false, so the caller
        // must start it false.
        if (substitutedUpperBound != upperBound) {
          if (didSubstitute != null) {
            didSubstitute[0] = true;
          }
        }
        substitutedTypeParameter.H0(substitutedUpperBound);
      }
      substitutedTypeParameter.M0();
      substitutedTypeParameter.y = true;
    }

    return substitutor;
  }

  public static final td.c_2 rangeUntil(int $this$until, int to) {
    // The end is to - 1, inclusive, so rangeUntil(0, 5) spans 0 to 4; at Integer.MIN_VALUE, to - 1
    // would wrap to MAX_VALUE, so td.c_2.q is returned instead.
    return to <= Integer.MIN_VALUE ? td.c_2.q : new td.c_2($this$until, to - 1);
  }

  public static void reportNull(int index) {
    // Index 4 builds a two-argument return-value message and throws IllegalStateException; every
    // other index builds a parameter message and throws IllegalArgumentException.
    String format = index != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        : "@NotNull method %s.%s must not return null";
    Object[] args = new Object[index != 4 ? 3 : 2];
    switch (index) {
      // 1 and 6 name the same parameter, as do 2 and 7, and 3 and 8; any unlisted index, such as
      // 5, names typeParameters.
      case 1:
      case 6:
        args[0] = "originalSubstitution";
        break;
      case 2:
      case 7:
        args[0] = "newContainingDeclaration";
        break;
      case 3:
      case 8:
        args[0] = "result";
        break;
      case 4:
        args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
        break;
      default:
        args[0] = "typeParameters";
    }

    switch (index) {
      case 4:
        args[1] = "substituteTypeParameters";
        break;
      default:
        args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
    }

    switch (index) {
      case 4:
        break;
      default:
        args[2] = "substituteTypeParameters";
    }

    String message = String.format(format, args);
    switch (index) {
      case 4:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  public static final int mapCapacity(int expectedSize) {
    // Capacity is expectedSize plus a third plus one, so 12 gives 4 + 12 + 1 = 17 and 12 entries
    // stay under a 0.75 load; sizes below 3 get 3.
    return expectedSize >= 3 ? expectedSize / 3 + expectedSize + 1 : 3;
  }

  public static final <T> List<T> toCompactList(ArrayList<T> $this$compact) {
    i_2.f($this$compact, "$this$compact");
    List result;
    // Size 0 returns the shared n_2.n, size 1 the result of n.a_2.e, and larger sizes return the
    // input itself trimmed, so later changes to the input show in the result.
    switch ($this$compact.size()) {
      case 0:
        result = n_2.n;
        break;
      case 1:
        result = n.a_2.e(l_2.A($this$compact));
        break;
      default:
        result = $this$compact;
        $this$compact.trimToSize();
    }

    return result;
  }

  public static final boolean isAccessorOfCompanionProperty(de.a_2 accessor)
  {
    if (accessor instanceof e0_2) {
      d0_2 property = ((e0_2)accessor).w0();
      i_2.b(property, "correspondingProperty");
      if (isCompanionObjectMember(property)) {
        return true;
      }
    }

    return false;
  }

  public static final boolean isCompanionObject(k_2 descriptor)
  {
    boolean result;
    // True only for a de.e_2 whose w() returns true; any other descriptor type gives false.
    if (descriptor instanceof de.e_2 && ((de.e_2)descriptor).w()) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  public static final boolean isCompanionObjectType(h0_2 type)
  {
    h_2 classifier = type.S0().d();
    boolean result;
    if (classifier != null) {
      result = isCompanionObject(classifier);
    } else {
      result = false;
    }

    return result;
  }

  public static final boolean isCompanionObjectMember(r0_2 descriptor) {
    k_2 container = descriptor.b();
    i_2.b(container, "this.containingDeclaration");
    boolean result;
    if (isCompanionObject(container)) {
      k_2 parameter = getCompanionSuperclass((de.e_2)container);
      Object parameterName;
      if (parameter != null) {
        parameterName = parameter.d();
      } else {
        parameterName = null;
      }
      result = i_2.a(parameterName, descriptor.d());
    } else {
      result = false;
    }

    return result;
  }

  public static final <K, V> HashMap<K, V> newHashMapWithExpectedSize(int expectedSize) {
    return new HashMap<>(mapCapacity(expectedSize));
  }

  public static final void recordClassifierLookup(he.c_2 $this$record, he.b_2 from, de.e_2 scopeOwner, ye.d_2 name) {
    i_2.f($this$record, "$this$record");
    i_2.f(scopeOwner, "scopeOwner");
    if ($this$record == he.c_2.a_2.a) {
      return;
    }

    he.a_2 position = from.b();
    if (position != null) {
      e_2 scopeKind;
      if ($this$record.a()) {
        scopeKind = position.b();
      } else {
        scopeKind = e_2.p;
      }

      String filePath = position.a();
      String scopeFqName = g_2.g(scopeOwner).b();
      i_2.b(scopeFqName, "DescriptorUtils.getFqName(scopeOwner).asString()");
      f_2 kind = f_2.CLASSIFIER;
      String identifier = name.h();
      i_2.b(identifier, "name.asString()");
      $this$record.b(filePath, scopeKind, scopeFqName, kind, identifier);
    }
  }

  public static c1_2 substituteTypeParametersOrFail(List<n0_2> typeParameters,
      a1_2 originalSubstitution, k_2 newContainingDeclaration,
      List<n0_2> result) {
    // typeParameters is not checked here; a null one reaches substituteTypeParameters, which
    // reports it under index 5.
    if (originalSubstitution == null) {
      reportNull(1);
    }
    if (newContainingDeclaration == null) {
      reportNull(2);
    }
    if (result == null) {
      reportNull(3);
    }
    // Passing null for didSubstitute skips the change flag, and a null substitutor becomes an
    // AssertionError.
    c1_2 substitutor = substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null);
    if (substitutor == null) {
      throw new AssertionError("Substitution failed");
    }
    return substitutor;
  }

  public static final q0_2 getCompanionSuperclass(de.e_2 container) {
    q0_2 result;
    // Null unless container.w() is true; a null t0() or a null k() list also gives null, otherwise
    // l_2.R decides the result from the list.
    if (!container.w()) {
      result = null;
    } else {
      de.a_2 callable = container.t0();
      q0_2 parameter;
      if (callable != null) {
        List<q0_2> parameters = callable.k();
        if (parameters != null) {
          parameter = l_2.R(parameters);
        } else {
          parameter = null;
        }
      } else {
        parameter = null;
      }
      result = parameter;
    }

    return result;
  }

  public static void putTypedValue(Bundle bundle, Object value) {
    // The key is always "value"; Double and Long keep their types, anything else, such as Integer
    // 5, is stored as the string "5", and a null value throws NullPointerException.
    if (value instanceof Double) {
      bundle.putDouble("value", (Double) value);
    } else if (value instanceof Long) {
      bundle.putLong("value", (Long) value);
    } else {
      bundle.putString("value", value.toString());
    }
  }

  public static <T> T getTypedValue(Bundle bundle, String key, Class<T> targetClass, T defaultValue) {
    Object value = bundle.get(key);

    if (value == null) {
      return defaultValue;
    }

    // isAssignableFrom also accepts subclasses; on a mismatch the message names the key and both
    // classes, so a Long read as Integer.class throws.
    if (!targetClass.isAssignableFrom(value.getClass())) {
      throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
        key, targetClass.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    return (T) value;
  }
}
