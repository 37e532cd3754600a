package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.Submission

// Sub-composable for submission detail content wrapper
@Composable fun SubmissionSheetHost(vm: StaffViewModel, s: Submission, onDismiss: () -> Unit) = showSubmissionDetail(vm, s, onDismiss)
