/*
 * A view model that holds a NetworkRepository and adds no members.
 */
package com.lanvirix.android.snapcard.ui.scan.edit

import app.network3.NetworkRepository
import app.ui.sheet.BaseViewModel

class EditConnectionViewModel(val repository: NetworkRepository) : BaseViewModel()
