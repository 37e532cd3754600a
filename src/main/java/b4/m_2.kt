// R8 name for com.google.gson.Gson, with its fromJson/toJson members.
package b4

class m_2 {
    private val gson = com.google.gson.Gson()

    /** fromJson(json, type). */
    fun <T> b(type: Class<T>, json: String?): T? = gson.fromJson(json, type)

    /** toJson(value). */
    fun e(value: Any?): String = gson.toJson(value)
}
