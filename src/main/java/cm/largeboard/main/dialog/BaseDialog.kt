package cm.largeboard.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cm.lib.view.CMDialog
import cm.logic.R

/**
 * The largeboard dialogs' base: inflates the binding, sets it as the content, then calls init.
 */
abstract class BaseDialog<T : ViewBinding>(activity: AppCompatActivity) : CMDialog(activity, R.style.dialog) {
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        init()
    }

    abstract fun getViewBinding(inflater: LayoutInflater): T
    abstract fun init()
}
