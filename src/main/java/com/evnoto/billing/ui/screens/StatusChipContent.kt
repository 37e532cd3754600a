package com.evnoto.billing.ui.screens
