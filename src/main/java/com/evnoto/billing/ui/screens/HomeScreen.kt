package com.evnoto.billing.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.R

/**
 * The public (signed-out) home: the top bar with the staff and customer sign-in buttons
 * ([LoginTopBar]) over the catalogue of areas and their packages, popular first, then by price.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(vm: AppViewModel, onCustomerLogin: () -> Unit, onStaffLogin: () -> Unit) {
    val topBar = LoginTopBar(onStaffLogin, onCustomerLogin)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Image(painterResource(R.drawable.ocean_mark), null, Modifier.height(22.dp)) },
                actions = { topBar(this) },
            )
        },
    ) { padding ->
        when {
            vm.catalogueLoading -> CircularProgressIndicator(Modifier.padding(padding).padding(24.dp))
            vm.catalogueError != null && vm.catalogue.isEmpty() ->
                Column(Modifier.padding(padding).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(vm.catalogueError.orEmpty())
                    Button(onClick = { vm.loadCatalogue() }) { Text("Retry") }
                }
            else -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, padding.calculateTopPadding() + 8.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(vm.catalogue) { area ->
                    Text(area.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    area.plans.orEmpty()
                        .sortedWith(compareByDescending<com.evnoto.billing.data.PublicPlan> { it.isPopular == true }.thenBy { it.price })
                        .forEach { plan -> Text("${plan.name.orEmpty()} · ${plan.speedMbps ?: 0} Mbps · Rs ${plan.monthlyPrice.orEmpty()}") }
                }
            }
        }
    }
}

/** [HomeScreen] in the decompiled call form (composer and flags passed by hand). */
fun HomeScreen(vm: AppViewModel, onCustomerLogin: () -> Unit, onStaffLogin: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = { HomeScreen(vm, onCustomerLogin, onStaffLogin) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
