/*
 * Declares GenericUploader, an empty class with no members or behavior.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

class GenericUploader
