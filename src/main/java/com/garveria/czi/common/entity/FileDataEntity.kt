/*
 * Mutable wrapper pairing a message and code with a list of per-file records, every part nullable.
 */
package com.garveria.czi.common.entity

data class FileDataEntity(
    var msg: String? = null,
    var code: Int? = null,
    var data: List<DataDTO>? = null,
) {
    /**
     * One entry per file; each field defaults to null.
     */
    data class DataDTO(
        var fieldName: String? = null,
        var originalName: String? = null,
        var newName: String? = null,
        var relativePath: String? = null,
        var absPath: String? = null,
        var suffix: String? = null,
    )

}
