// View model names of decompiled screens: all the customer AppViewModel.
package com.evnoto.billing

typealias BillingViewModel = AppViewModel
