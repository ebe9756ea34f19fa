/*
 * Joins ComponentRegistrar and OptionsApplier into one type, the only type ModuleLoader accepts.
 */
package app.module;

@Deprecated
public interface CombinedModule extends ComponentRegistrar, OptionsApplier { }
