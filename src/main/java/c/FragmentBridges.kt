// androidx.activity.result.ActivityResultLauncher<String> (q1 = launch), as the GetContent picker
package c

typealias m_2 = androidx.activity.result.ActivityResultLauncher<String>

/** ActivityResultLauncher.launch(input) */
fun m_2.q1(input: String) = launch(input)
