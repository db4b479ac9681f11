/*
 * Thrown by UserPropertiesSyncer when an upload does not report success.
 */
package user.properties

class UserPropertiesSyncException : Exception()
