package com.evnoto.billing.staff

suspend fun OpenComplaintCoroutine(vm: StaffViewModel, s: String, id: String): Any? {
                                                    val api = vm.api
                                                    // Returns whatever openComplaint returns, untyped,
                                                    // and passes s and id through unchanged.
                                                    return api.openComplaint(s, id)
                                                }
