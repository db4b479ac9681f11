/*
 * Builds one PersistedTimestamp for each of four stored fields (history, scan, user-properties
 * change and user-properties sync). Each one pairs the matching TimestampFields entry with the
 * given TimeProvider, and each is then exposed as a TimestampProvider. Every provide method takes
 * the instance made by its create method, so the create method must run first.
 */
package app.di.modules

import app.timestamp.PersistedTimestamp
import app.timestamp.TimestampFields
import app.timestamp.TimestampProvider
import time.TimeProvider

class HistoryTimestampModule {

    /**
     * This returns the same object, so reads through the TimestampProvider see whatever the
     * PersistedTimestamp holds.
     */
    fun provideHistoryTimeOfAction(
        historyTimeOfActionState: PersistedTimestamp
    ): TimestampProvider = historyTimeOfActionState

    fun createHistoryTimeOfAction(
        fields: TimestampFields,
        timeProvider: TimeProvider
    ): PersistedTimestamp = PersistedTimestamp(fields.historyTimeOfAction, timeProvider)

    fun provideScanTimeOfAction(
        scanTimeOfActionState: PersistedTimestamp
    ): TimestampProvider = scanTimeOfActionState

    fun createScanTimeOfAction(
        fields: TimestampFields,
        timeProvider: TimeProvider
    ): PersistedTimestamp = PersistedTimestamp(fields.scanTimeOfAction, timeProvider)

    fun provideUserPropertiesChangeTimestamp(
        userPropertiesChangeTimestamp: PersistedTimestamp
    ): TimestampProvider = userPropertiesChangeTimestamp

    fun createUserPropertiesChangeTimestamp(
        fields: TimestampFields,
        timeProvider: TimeProvider
    ): PersistedTimestamp = PersistedTimestamp(fields.userPropertiesChangeTimestamp, timeProvider)

    fun provideUserPropertiesSyncStateTimestamp(
        userPropertiesSyncStateTimestamp: PersistedTimestamp
    ): TimestampProvider = userPropertiesSyncStateTimestamp

    fun createUserPropertiesSyncStateTimestamp(
        fields: TimestampFields,
        timeProvider: TimeProvider
    ): PersistedTimestamp = PersistedTimestamp(fields.userPropertiesSyncStateTimestamp, timeProvider)
}
