package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

suspend fun ResetScreenCoroutine(screen: MutableState<StaffScreens?>) {
                                            // Clearing to null leaves no staff sub-screen
                                            // selected.
                                            screen.value = null
                                        }
