/*
 * Two note-field labels: the internal lambda names a note for the customer, and the private
 * function names a plain optional note.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NoteLabel: @Composable () -> Unit = @Composable {

                                                            Text("Note for the customer (optional)")

                                                        }

@Composable
private fun NoteLabel() {
    Text("Note (optional)")
}
