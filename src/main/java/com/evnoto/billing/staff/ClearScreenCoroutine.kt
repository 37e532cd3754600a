/*
 * A suspend function that never suspends; it only clears the selected staff screen, so a launched
 * call finishes at once.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

suspend fun ClearScreenCoroutine(screen: MutableState<StaffScreen?>) {
                                            // Clearing to null leaves no staff sub-screen
                                            // selected.
                                            screen.value = null
                                        }
