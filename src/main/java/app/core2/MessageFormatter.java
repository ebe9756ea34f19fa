/*
 * Renders a message as indented text by reflection. appendFields scans the message class's
 * declared methods and turns sorted getter names into field names. It then prints repeated, map
 * and singular fields that are set or differ from their defaults, followed by unknown fields under
 * their numbers. appendValue writes each value on its own line, expanding lists and maps and
 * recursing into nested messages with two more spaces of indent. toSnakeCase converts the
 * camel-case names for output.
 */
package app.core2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeSet;

import text.TextEscaper;

public final class MessageFormatter {
   public static void appendFields(ProtoMessage message, StringBuilder builder, int indent) {
      // allMethods keeps one method per name, the last one seen, so overloads collapse.
      // noArgMethods holds only parameterless methods. The sorted set makes fields print in
      // getter-name order, for example getAge before getName, not in declaration order.
      HashMap<String, Method> noArgMethods = new HashMap<>();
      HashMap<String, Method> allMethods = new HashMap<>();
      TreeSet<String> getterNames = new TreeSet<>();

      for(Method method : message.getClass().getDeclaredMethods()) {
         allMethods.put(method.getName(), method);
         if (method.getParameterTypes().length == 0) {
            noArgMethods.put(method.getName(), method);
            if (method.getName().startsWith("get")) {
               getterNames.add(method.getName());
            }
         }
      }

      for(String getterName : getterNames) {
         String fieldName;
         // Only names starting with get reach this loop, so the prefix is always stripped:
         // getTagsList gives TagsList.
         if (getterName.startsWith("get")) {
            fieldName = getterName.substring(3);
         } else {
            fieldName = getterName;
         }

         field: {
            // Repeated field: the name ends in List but is neither a builder list nor the bare
            // word. For getTagsList the first letter is lowered and the four-letter suffix
            // dropped, giving tags. It prints only when the getter returns exactly java.util.List;
            // otherwise the name still falls through to the map and singular checks.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
               String listName = String.valueOf(fieldName.substring(0, 1).toLowerCase());
               String listRest = String.valueOf(fieldName.substring(1, fieldName.length() - 4));
               if (listRest.length() != 0) {
                  listName = listName.concat(listRest);
               } else {
                  listName = new String(listName);
               }

               Method listGetter = noArgMethods.get(getterName);
               if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                  appendValue(builder, indent, toSnakeCase(listName), GeneratedMessage.invokeMethod(listGetter, message));
                  break field;
               }
            }

            // Map field, named the same way but dropping a three-letter suffix, so getLabelsMap
            // gives labels. The getter must return exactly java.util.Map, be public and carry no
            // Deprecated annotation.
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
               String mapName = String.valueOf(fieldName.substring(0, 1).toLowerCase());
               String mapRest = String.valueOf(fieldName.substring(1, fieldName.length() - 3));
               if (mapRest.length() != 0) {
                  mapName = mapName.concat(mapRest);
               } else {
                  mapName = new String(mapName);
               }

               Method mapGetter = noArgMethods.get(getterName);
               if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                  appendValue(builder, indent, toSnakeCase(mapName), GeneratedMessage.invokeMethod(mapGetter, message));
                  break field;
               }
            }

            // Singular field: it needs a declared set method with the same suffix. A name ending
            // in Bytes is skipped when the plain getter exists, so getNameBytes is not printed
            // again beside getName. The printed name keeps the whole suffix, with only the first
            // letter lowered.
            if (allMethods.get(fieldName.length() != 0 ? "set".concat(fieldName) : new String("set")) != null && (!fieldName.endsWith("Bytes") || !noArgMethods.containsKey(fieldName.substring(0, fieldName.length() - 5).length() != 0 ? "get".concat(fieldName.substring(0, fieldName.length() - 5)) : new String("get")))) {
               String name = String.valueOf(fieldName.substring(0, 1).toLowerCase());
               String nameRest = String.valueOf(fieldName.substring(1));
               if (nameRest.length() != 0) {
                  name = name.concat(nameRest);
               } else {
                  name = new String(name);
               }

               Method getter = noArgMethods.get(fieldName.length() != 0 ? "get".concat(fieldName) : new String("get"));
               // When a has method exists, it decides presence instead of a comparison with the
               // default value.
               Method hasMethod = noArgMethods.get(fieldName.length() != 0 ? "has".concat(fieldName) : new String("has"));
               if (getter != null) {
                  Object value = GeneratedMessage.invokeMethod(getter, message);
                  boolean isDefault = false;
                  // Without a has method, the value is hidden only when it equals its type's zero:
                  // false, integer 0, float or double 0.0 (negative zero too, since == is used),
                  // an empty string or byte sequence, the message's own default instance, or the
                  // enum constant with ordinal 0. Any other type, a Long included, leaves
                  // isDefault false and is always printed.
                  if (hasMethod == null) {
                     checkDefault: {
                        if (value instanceof Boolean) {
                           if (!(Boolean)value) {
                              isDefault = true;
                           }
                        } else {
                           if (value instanceof Integer) {
                              if ((Integer)value == 0) {
                                 isDefault = true;
                              }
                              break checkDefault;
                           }

                           if (value instanceof Float) {
                              if ((Float)value == 0.0F) {
                                 isDefault = true;
                              }
                              break checkDefault;
                           }

                           if (value instanceof Double) {
                              if ((Double)value == 0.0) {
                                 isDefault = true;
                              }
                              break checkDefault;
                           }

                           compareDefault: {
                              Object defaultValue;
                              if (value instanceof String) {
                                 defaultValue = "";
                              } else {
                                 if (!(value instanceof ByteSequence)) {
                                    if (value instanceof ProtoMessage) {
                                       // Compared by reference, so an equal but separate empty
                                       // message still prints.
                                       isDefault = value == ((ProtoMessage)value).defaultInstance();
                                       break checkDefault;
                                    }

                                    if (value instanceof Enum) {
                                       isDefault = false;
                                       if (((Enum)value).ordinal() == 0) {
                                          isDefault = true;
                                       }
                                       break checkDefault;
                                    }
                                    break compareDefault;
                                 }

                                 defaultValue = ByteSequence.EMPTY;
                              }

                              isDefault = value.equals(defaultValue);
                              break checkDefault;
                           }
                        }
                     }
                  } else {
                     // With a has method, the field prints exactly when has returns true, whatever
                     // its value.
                     isDefault = (Boolean)GeneratedMessage.invokeMethod(hasMethod, message);
                     isDefault = !isDefault;
                  }

                  if (!isDefault) {
                     appendValue(builder, indent, toSnakeCase(name), value);
                  }
               }
            }
         }
      }

      if (message instanceof ExtendableMessage) {
         ExtendableMessage extendable = (ExtendableMessage)message;
         throw null;
      } else {
         UnknownFields unknownFields = ((GeneratedMessage)message).unknownFields;
         if (unknownFields != null) {
            for(int i = 0; i < unknownFields.count; ++i) {
               // Each unknown field prints under its tag shifted right by three bits, so tag 26
               // prints as 3.
               appendValue(builder, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
         }

      }
   }

   public static final void appendValue(StringBuilder builder, int indent, String name, Object value) {
      // Lists and maps are flattened: each element or map entry is written under the same name at
      // the same indent, so a three-element list gives three lines and an empty one writes
      // nothing.
      if (value instanceof List) {
         Iterator items = ((List)value).iterator();

         while(items.hasNext()) {
            appendValue(builder, indent, name, items.next());
         }

      } else {
         if (value instanceof Map) {
            Iterator entries = ((Map)value).entrySet().iterator();

            while(entries.hasNext()) {
               appendValue(builder, indent, name, (Entry)entries.next());
            }

         } else {
            // Every scalar or block starts on a new line indented by indent spaces. For example,
            // indent 2, name id and value 5 give a newline, two spaces, then id: 5.
            builder.append('\n');

            for(int i = 0; i < indent; ++i) {
               builder.append(' ');
            }

            builder.append(name);
            if (value instanceof String) {
               builder.append(": \"");
               // Strings are encoded as UTF-8 first, so one byte escaper serves both strings and
               // byte sequences.
               builder.append(TextEscaper.escapeBytes(ByteSequence.fromUtf8((String)value)));
               builder.append('\"');
            } else if (value instanceof ByteSequence) {
               builder.append(": \"");
               builder.append(TextEscaper.escapeBytes((ByteSequence)value));
               builder.append('\"');
            } else {
               // A nested message opens a brace on the same line, prints its fields two spaces
               // deeper and closes at the current indent.
               if (value instanceof GeneratedMessage) {
                  builder.append(" {");
                  appendFields((GeneratedMessage)value, builder, indent + 2);
                  builder.append("\n");

                  for(int i = 0; i < indent; ++i) {
                     builder.append(' ');
                  }

                  builder.append("}");
                  return;
               }

               // A map entry prints as a block with key and value children two spaces deeper.
               if (value instanceof Entry) {
                  builder.append(" {");
                  Entry entry = (Entry)value;
                  int childIndent = indent + 2;
                  appendValue(builder, childIndent, "key", entry.getKey());
                  appendValue(builder, childIndent, "value", entry.getValue());
                  builder.append("\n");

                  for(int i = 0; i < indent; ++i) {
                     builder.append(' ');
                  }

                  builder.append("}");
                  return;
               }

               // Anything else, numbers, booleans and enums included, is written with toString; a
               // null value reaching here throws NullPointerException.
               builder.append(": ");
               builder.append(value.toString());
            }

         }
      }
   }

   /**
    * Adds an underscore before each uppercase letter and lowers that letter, so tagList becomes
    * tag_list. Callers lower the first letter beforehand, so Tags yields tags rather than _tags.
    */
   public static final String toSnakeCase(String name) {
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < name.length(); ++i) {
         char ch = name.charAt(i);
         if (Character.isUpperCase(ch)) {
            builder.append("_");
         }

         builder.append(Character.toLowerCase(ch));
      }

      return builder.toString();
   }
}
