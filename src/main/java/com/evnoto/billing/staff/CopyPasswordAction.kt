/*
 * Builds a callback copying the created customer's temporary password to the clipboard.
 */
package com.evnoto.billing.staff

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.evnoto.billing.data.CreatedCustomer

/**
 * A null temporary password is copied as an empty string.
 */
private fun CopyPasswordAction(clipboard: ClipboardManager, created: CreatedCustomer): () -> Unit = {
                            clipboard.setText(AnnotatedString(created.temporaryPassword.orEmpty()))
                        }
