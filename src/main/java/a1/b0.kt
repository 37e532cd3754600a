// kotlin.coroutines.jvm.internal.ModuleNameRetriever.Cache (private in the stdlib): the reflected Class.getModule, Module.getDescriptor and ModuleDescriptor.name.
package a1

import java.lang.reflect.Method

class b0(
    @JvmField val getModuleMethod: Method?,
    @JvmField val getDescriptorMethod: Method?,
    @JvmField val nameMethod: Method?,
)
