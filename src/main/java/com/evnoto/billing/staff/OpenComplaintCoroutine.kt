package com.evnoto.billing.staff

suspend fun OpenComplaintCoroutine(vm: StaffViewModel, token: String, id: String): Any? {
                                                    val api = vm.api
                                                    // Returns whatever openComplaint returns, untyped,
                                                    // and passes token and id through unchanged.
                                                    return api.openComplaint(token, id)
                                                }
