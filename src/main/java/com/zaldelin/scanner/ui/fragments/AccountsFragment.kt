/*
 * Lists the stored profiles and lets the user switch to, remove or deactivate an account, or start
 * adding one. onCreateView builds the binding and an adapter whose callbacks reach
 * AccountsViewModel, with remove and deactivate going through a confirmation dialog first.
 * onViewCreated starts the load and observes the view model's list, progress and selection
 * streams, plus the delete trigger on sharedViewModel. Each handler takes the content out of a
 * one-shot Event, mirrors LOADING into the shared progress state and passes results to
 * sharedViewModel for toolbar, login or navigation changes. showLogout carries the last list size
 * over to later toolbar requests.
 */
package com.zaldelin.scanner.ui.fragments

import adapters.AccountsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentAccountsBinding
import com.zaldelin.scanner.models.contract.data.esign.Profile
import com.zaldelin.scanner.ui.states.LoginState
import com.zaldelin.scanner.ui.states.ProgressState
import com.zaldelin.scanner.ui.states.ToolbarState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import delegates.bindingProperty
import event.Event
import app.ui.common.getUserTypeLabel
import factory.FragmentViewModelFactory
import resource.ApiResource
import resource.LoadState
import viewmodel.AccountsViewModel

class AccountsFragment : BaseFragment() {
    private var binding: FragmentAccountsBinding by bindingProperty()
    private val viewModel: AccountsViewModel by viewModels { FragmentViewModelFactory(this) }
    private lateinit var accountsAdapter: AccountsAdapter
    /**
     * Stays false until a list load succeeds, so the toolbar shows no logout icon before then.
     */
    private var showLogout = false

    /**
     * Base toolbar without the logout flag; getToolbarState copies it and adds the flag.
     */
    override fun createToolbarState(): ToolbarState {
        return ToolbarState(title = R.string.accounts_title, showSearch = false, showBack = true)
    }

    // The logout icon belongs to two or more listed accounts, also when the screen resumes after the list came
    override fun getToolbarState() = createToolbarState().copy(isShowLogout = showLogout)



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the observers attach; LiveData hands its latest value to an
        // observer when it starts observing, so an early result still reaches the handlers below.
        viewModel.loadAccounts()
        viewModel.accountsListState.observe(viewLifecycleOwner) { handleAccountsList(it) }
        viewModel.progressState.observe(viewLifecycleOwner) { handleProgressState(it) }
        viewModel.accountSelectedState.observe(viewLifecycleOwner) { handleProfileState(it) }
        // Delete requests come through sharedViewModel rather than this fragment's view model;
        // each unhandled one opens the delete dialog.
        sharedViewModel.getDeleteAccountTrigger().observe(viewLifecycleOwner){ askDeleteAccount(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountsBinding.inflate(inflater, container, false)
        // Selecting an account goes straight to the view model, while remove and deactivate first
        // ask for confirmation.
        accountsAdapter = AccountsAdapter(
            onRemoveClicked = { user-> showRemoveConfirm(user) },
            onAccountSelected = { selectedAccount -> onAccountSelected(selectedAccount) },
            onDeactivateClicked = { user-> showDeactivateConfirm(user)  }
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = accountsAdapter
        }
        binding.floatingButton.apply {
            setOnClickListener { view-> onAddAccountClicked(view) }
        }
        return binding.root
    }

    /** Asks to confirm an action */
    private fun showConfirmDialog(title: String, message: String, buttonText: String, onButton: () -> Unit) {
        // Only the positive button runs onButton; cancel has a null listener, so it just closes
        // the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> onButton() }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /**
     * Does nothing when show is false; otherwise it rebinds row 0 with the payload false, and
     * AccountsAdapter decides what the row does with it.
     */
    private fun updateFirstItemVisibility(show: Boolean) {
        if (show) accountsAdapter.notifyItemChanged(0, false)
    }
    /** Shows the loaded list of accounts */
    private fun handleAccountsList(event: Event<ApiResource<List<Profile>>>) {
        // Stops when the event yields no content.
        val res = event.getContentIfNotHandled() ?: return
        sharedViewModel.setProgressState(ProgressState(isVisible = res.status == LoadState.LOADING))
        when (res.status) {
            LoadState.SUCCESS -> {
                // Uses the adapter's count before the new list goes in: with 3 rows shown and 1
                // profile returned this is true and row 0 is refreshed, but with 1 row before and
                // 1 after it stays false.
                val selfOnly = accountsAdapter.itemCount > 1 && res.data?.size == 1
                // updateFirstItemVisibility is passed to submitItems as its callback rather than
                // called directly.
                accountsAdapter.submitItems(res.data) { updateFirstItemVisibility(selfOnly) }
                // Null data counts as 0 profiles and hides logout.
                showLogout = (res.data?.size ?: 0) > 1
                // Pushes the toolbar again so the icon changes now and does not wait for the next
                // resume.
                sharedViewModel.setToolbarState(getToolbarState())
            }
            else -> {}
        }
    }
    /** Asks to confirm removing the account */
    private fun showRemoveConfirm(user: Profile) {
        val title = getString(R.string.remove_account_title)
        // The dialog message is the full name and the user type label joined by a bullet; the
        // deactivate dialog uses the same format.
        val msg = "${user.fullName} • ${user.getUserTypeLabel()}"
        val positive = getString(R.string.remove)
        showConfirmDialog(title, msg, positive) { confirmRemoveAccount(user) }
    }
    /** Removes the account once confirmed */
    private fun confirmRemoveAccount(user: Profile) {
        viewModel.deleteUser(user)
    }
    /** Switches to the chosen account */
    private fun onAccountSelected(account: Profile) {
        viewModel.selectAccount(account)
    }
    /** Asks to confirm deactivating the account */
    private fun showDeactivateConfirm(accountProfile: Profile) {
        val title = getString(R.string.deactivate_account_title)
        val msg = "${accountProfile.fullName} • ${accountProfile.getUserTypeLabel()}"
        val positive = getString(R.string.deactivate)
        showConfirmDialog(title, msg, positive) { deactivateAccount(accountProfile) }
    }

    /** Deactivates the account once confirmed */
    private fun deactivateAccount(account: Profile) {
        viewModel.deactivateAccount(account)
    }

    /** Handles the result of switching to the chosen account */
    private fun handleProfileState(event: Event<ApiResource<Profile?>?>) {
        val res = event.getContentIfNotHandled() ?: return
        sharedViewModel.setProgressState(ProgressState(isVisible = res.status == LoadState.LOADING))
        when (res.status) {
            LoadState.SUCCESS -> {
                // A SUCCESS must carry a profile, because null data throws here; the profile's own
                // success flag picks between opening the main screen and going to login.
                if (res.data!!.success) {
                    // Sends the close request for this screen and then opens the main screen.
                    sharedViewModel.sendCloseRequest()
                    sharedViewModel.openMainScreen()
                } else {
                    // Opens login with a back arrow, preloaded with the profile that could not be
                    // switched to directly.
                    sharedViewModel.setLoginState(
                        LoginState(
                            isShowBack = true,
                            profile = res.data
                        )
                    )
                }
            }
            // An error also opens login, but with an alert; the profile passed here may be null.
            LoadState.ERROR -> {
                sharedViewModel.setLoginState(
                    LoginState(
                        isShowBack = true,
                        isShowAlert = true,
                        profile = res.data
                    )
                )
            }
            else -> {}
        }
    }

    private fun onAddAccountClicked(v: View) {
        // Starts adding an account by opening login with a back arrow and no profile.
        sharedViewModel.setLoginState(LoginState(isShowBack = true))
    }

    /**
     * Reads only the status of this stream; a SUCCESS tells sharedViewModel that the set of
     * accounts changed.
     */
    private fun handleProgressState(event: Event<ApiResource<*>>) {
        val data = event.getContentIfNotHandled() ?: return
        val visible = data.status == LoadState.LOADING
        sharedViewModel.setProgressState(ProgressState(isVisible = visible))
        when (data.status) {
            LoadState.SUCCESS -> sharedViewModel.onAccountsChanged()
            else -> {}
        }
    }

    private fun askDeleteAccount(event: Event<Boolean>) {
        // The Boolean itself is ignored: any unhandled event, true or false, opens the dialog.
        if (event.getContentIfNotHandled() != null) {
            showConfirmDialog(
                getString(R.string.delete_account_title),
                getString(R.string.delete_account_message),
                buttonText = getString(R.string.remove)
            ) { confirmDeleteAccount() }
        }
    }

    /** Deletes the current account once confirmed */
    private fun confirmDeleteAccount() {
        // Calls deleteUser with no profile, unlike the remove path, which passes the chosen one.
        viewModel.deleteUser()
    }


}
