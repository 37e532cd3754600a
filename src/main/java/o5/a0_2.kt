// R8 name for okhttp3.MultipartBody.Part
package o5

typealias a0_2 = okhttp3.MultipartBody.Part
