/*
 * Shows a bottom sheet whose body is a Compose view plus a close icon. onCreate applies the sheet
 * theme, onCreateView inflates the binding, and onViewCreated registers a show listener and binds
 * the content. The listener then sets up the sheet's behavior once the dialog is actually shown.
 */
package app.verification.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ImageComposeBinding
import app.sheets.BottomSheetSizer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VerificationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. bindContent reads it, so it must only run after inflation, as
     * onViewCreated ensures.
     */
    private lateinit var binding: ImageComposeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set in onCreate, before the dialog is built, or the theme will not
        // apply to it.
        setStyle(STYLE_NORMAL, org.fenvanix.R.style.resThemeBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = ImageComposeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, and in that case the sheet
        // setup is skipped.
        dialog?.setOnShowListener { onDialogShow(it) }

        bindContent()
    }

    private fun onDialogShow(di: DialogInterface) = (dialog as BottomSheetDialog).let(::configureBottomSheet)

    private fun configureBottomSheet(sheetDialog: BottomSheetDialog) {
        val behavior = sheetDialog.behavior

        // With the collapsed state skipped, dragging down hides the sheet instead of stopping at
        // the peek height.
        behavior.setSkipCollapsed(true)

        // Hands each height reported for the sheet on to its behavior
        BottomSheetSizer.doOnHeightMeasured(sheetDialog) { behavior.setPeekHeight(it) }
    }

    private fun bindContent() {
        binding.composeView.setContent { verificationContent() }
        binding.primaryIcon.setOnClickListener(::onCloseClicked)
    }

    /**
     * Used as a View click listener, so it takes the clicked view and ignores it.
     */
    private fun onCloseClicked(view: View) = dismiss()

    companion object {

        fun newInstance(): VerificationBottomSheet = VerificationBottomSheet()
    }
}
