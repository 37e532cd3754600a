package com.evnoto.billing.staff
