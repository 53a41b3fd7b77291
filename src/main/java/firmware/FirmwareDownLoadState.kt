package firmware

/** Progress of the app update download shown on the update dialog's button. */
enum class FirmwareDownLoadState { START, UPLOADING, SUCCESS, FAILED }
