package com.evnoto.billing.staff

suspend fun OpenComplaintCoroutine(vm: StaffViewModel, token: String, id: String): Any? {
                                                    // Returns whatever openComplaint returns, untyped,
                                                    // and passes token and id through unchanged.
                                                    return vm.api.openComplaint(token, id)
                                                }
