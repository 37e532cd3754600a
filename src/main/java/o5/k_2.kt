// R8 name for okhttp3 companions: g = MultipartBody.Part.createFormData, t = MediaType.get ("type".toMediaType())
package o5

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object k_2 {
    @JvmStatic
    fun g(name: String, filename: String?, body: RequestBody): MultipartBody.Part = MultipartBody.Part.createFormData(name, filename, body)

    @JvmStatic
    fun t(type: String): okhttp3.MediaType = type.toMediaType()
}
