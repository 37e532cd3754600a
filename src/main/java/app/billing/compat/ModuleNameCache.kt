// kotlin.coroutines.jvm.internal.ModuleNameRetriever.Cache (private in the stdlib): the reflected Class.getModule, Module.getDescriptor and ModuleDescriptor.name.
package app.billing.compat

import java.lang.reflect.Method

/**
 * A plain holder: any of the three Method handles may be null, and the class performs no lookup
 * itself.
 */
class ModuleNameCache(
    @JvmField val getModuleMethod: Method?,
    @JvmField val getDescriptorMethod: Method?,
    @JvmField val nameMethod: Method?,
)
