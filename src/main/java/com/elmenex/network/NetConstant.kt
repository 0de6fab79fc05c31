/*
 * Holds the certificate file name and the settable request base URL.
 */
package com.elmenex.network

object NetConstant {

    const val SSL_NAME = "4048259__labelprint.example.pem"

    @JvmField
    var BASE_URL="https://app.labelprint.example/label-print-api/"

}
