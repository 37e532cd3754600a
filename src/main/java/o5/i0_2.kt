// R8 name for okhttp3.RequestBody.Companion: b = ByteArray.toRequestBody(type, offset, count)
package o5

import okhttp3.RequestBody.Companion.toRequestBody

object i0_2 {
    @JvmStatic
    fun b(bytes: ByteArray, type: okhttp3.MediaType?, offset: Int, count: Int): okhttp3.RequestBody = bytes.toRequestBody(type, offset, count)
}
