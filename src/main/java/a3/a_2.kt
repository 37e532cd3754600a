// R8 outlines: string concatenation, hashCode step, StringBuilder appends, node-hash update and content start
package a3

import androidx.compose.runtime.Composer

object a_2 {
    /** "$a$b$c" (used for the cached APK name "ocean-<versionCode>.apk"). */
    @JvmStatic fun i(a: String, b: Int, c: String): String = "$a$b$c"

    /** (value.hashCode() + result) * factor */
    @JvmStatic
    fun c(value: Long, result: Int, factor: Int): Int = (value.hashCode() + result) * factor

    /** append both, then toString */
    @JvmStatic
    fun o(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()

    /** updateRememberedValue(hash); apply(hash, setter) */
    @JvmStatic
    fun s(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Any.(Int) -> Unit)
    }

    /** content(updater, composer, changed); startReplaceableGroup(key) */
    @JvmStatic
    fun t(changed: Int, content: Function3<Any?, Composer, Int, Unit>, updater: Any?, composer: Composer, composerImpl: Composer, key: Int) {
        content.invoke(updater, composer, changed)
        composerImpl.startReplaceableGroup(key)
    }

    /** append all four */
    @JvmStatic
    fun x(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}
