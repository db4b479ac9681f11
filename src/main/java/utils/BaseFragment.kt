/*
 * Reports every lifecycle callback of a fragment to ConfigValue.logger and then hands control to
 * the Fragment implementation, so each log entry comes before the framework's work for that stage.
 * Each logger call receives the runtime class, so entries name the concrete subclass rather than
 * BaseFragment. A subclass that overrides one of these callbacks must call super to keep that
 * entry in the log.
 */
package utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.crashlytics.ConfigValue

open class BaseFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ConfigValue.logger.logCreate(javaClass = this.javaClass)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ConfigValue.logger.logCreateView(javaClass = this.javaClass)
        // With the no-argument Fragment constructor the base implementation supplies no layout and
        // returns null, so a subclass that shows a view overrides this and should still call super
        // to be logged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        ConfigValue.logger.logDestroy(javaClass = this.javaClass)
        super.onDestroy()
    }

    override fun onDestroyView() {
        ConfigValue.logger.logDestroyView(javaClass = this.javaClass)
        super.onDestroyView()
    }

    override fun onPause() {
        ConfigValue.logger.logPause(javaClass = this.javaClass)
        super.onPause()
    }

    override fun onResume() {
        ConfigValue.logger.logResume(javaClass = this.javaClass)
        super.onResume()
    }

    override fun onStart() {
        ConfigValue.logger.logStart(javaClass = this.javaClass)
        super.onStart()
    }

    override fun onStop() {
        ConfigValue.logger.logStop(javaClass = this.javaClass)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ConfigValue.logger.logViewCreated(javaClass = this.javaClass)
        super.onViewCreated(view, savedInstanceState)
    }
}
