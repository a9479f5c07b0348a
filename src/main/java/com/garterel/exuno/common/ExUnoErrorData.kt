package com.garterel.exuno.common

/**
 * One piece of data reported with an error; its text becomes the error message.
 */
class ExUnoErrorData(val text: String?)
