package json

import com.google.gson.Gson

/** Decodes JSON text into an instance of a class (Gson underneath). */
class JsonCodec {
    fun decode(type: Class<*>, json: String): Any? = Gson().fromJson(json, type)
}
