/*
 * Serves a folder over HTTP on a free local port. Each request path is taken as a file name inside
 * dir and answered with the file's bytes and a content type chosen by extension, or with 404. url
 * builds the address for a name, and close stops the server.
 */
package com.kc.download

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

/**
 * A static web server on 127.0.0.1 for the tests: serves the files of a folder, 404 for the rest.
 */
class TestFiles(val dir: File) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val file = File(dir, exchange.requestURI.path.removePrefix("/"))
            if (!file.isFile) {
                // A length of -1 means no body is sent.
                exchange.sendResponseHeaders(404, -1)
            } else {
                val type = when (file.extension) {
                    "mp4" -> "video/mp4"
                    "m4a" -> "audio/mp4"
                    "mp3" -> "audio/mpeg"
                    "m3u8" -> "application/vnd.apple.mpegurl"
                    "ts" -> "video/mp2t"
                    "html" -> "text/html"
                    "png" -> "image/png"
                    else -> "application/octet-stream"
                }
                exchange.responseHeaders.add("Content-Type", type)
                exchange.sendResponseHeaders(200, file.length())
                // HEAD gets the headers and the length but no body.
                if (exchange.requestMethod != "HEAD") exchange.responseBody.use { file.inputStream().copyTo(it) }
            }
            exchange.close()
        }
        start()
    }

    /**
     * The server was bound to port 0, so the system chose the port, and it is read back here.
     */
    fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

    override fun close() = server.stop(0)
}
