package app.result

/** An api result whose data is the second type (the first names the outcome). */
typealias BooleanResult<S, D> = ApiResponse<D>

/** An api result whose data is the first type (the second names the error). */
typealias DataResult<D, E> = ApiResponse<D>

/** An api result whose data is the middle type. */
typealias ListResult<S, D, E> = ApiResponse<D>
