package cloud.priravo.sdk.test

import h2.t_2

abstract class AnalyticsDatabase : t_2() {

    /**
     * Empty companion so extension members can be declared on the class name itself.
     */
    companion object
}
