// androidx.compose.ui.text.input.TransformedText(text, offsetMapping)
package y1

class m0_2(val text: s1.e_2, val offsetMapping: p_2)
