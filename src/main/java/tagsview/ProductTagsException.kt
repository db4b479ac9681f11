/*
 * Exception type carrying no message or cause of its own.
 */
package tagsview

class ProductTagsException : Exception()
