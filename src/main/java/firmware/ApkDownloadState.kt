package firmware

/** Progress of the app update download shown on the update dialog's button. */
enum class ApkDownloadState { START, UPLOADING, SUCCESS, FAILED }
