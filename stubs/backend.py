#!/usr/bin/env python3
"""Stand-in for the app's backend (read by api.ApiClient / api.AdsApi): the house ads list and
the update info of each package, served on 127.0.0.1 from a JSON data file; and for the server of
the image editor's sticker archive (fetched by the image viewers from the setting
com.editor.ImageEditActivity.stickerBaseUrl).

    python3 stubs/backend.py [PORT] [DATA_FILE]     (defaults: 8321, stubs/backend-data.json)

GET /ads?package=P     -> the "ads" object kept for package P
GET /update?package=P  -> the "update" object kept for package P
GET .../stiker.zip     -> the sticker archive: a zip of a few PNGs made here, one solid shape each
An unknown package or path answers 404. The data file is read at each request, so edits show
at once.
"""
import io
import json
import os
import struct
import sys
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8321
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "backend-data.json")


STICKERS = {  # name: RGBA colour, and whether (x, y) on a 64 x 64 field lies in the shape
    "circle.png": ((230, 40, 40, 255), lambda x, y: (x - 31.5) ** 2 + (y - 31.5) ** 2 < 28 ** 2),
    "square.png": ((40, 160, 40, 255), lambda x, y: 6 <= x < 58 and 6 <= y < 58),
    "triangle.png": ((40, 80, 230, 255), lambda x, y: 4 <= y < 60 and abs(x - 31.5) < (y - 4) / 2 + 1),
    "diamond.png": ((240, 190, 20, 255), lambda x, y: abs(x - 31.5) + abs(y - 31.5) < 30),
}


def png(colour, inside, size=64):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\0" + b"".join(bytes(colour if inside(x, y) else (0, 0, 0, 0)) for x in range(size))
                    for y in range(size))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def sticker_zip():
    out = io.BytesIO()
    with zipfile.ZipFile(out, "w") as zip_file:
        for name, (colour, inside) in STICKERS.items():
            zip_file.writestr("stickers/" + name, png(colour, inside))
    return out.getvalue()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.endswith("/stiker.zip"):
            self.answer(sticker_zip(), "application/zip")
            return
        key = url.path.strip("/")
        package = parse_qs(url.query).get("package", [""])[0]
        with open(DATA, encoding="utf-8") as f:
            entry = json.load(f).get(package, {})
        if key not in ("ads", "update") or key not in entry:
            self.send_error(404)
            return
        self.answer(json.dumps(entry[key]).encode("utf-8"), "application/json")

    def answer(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + fmt % args + "\n")


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("backend stand-in on http://127.0.0.1:%d/ serving %s" % (server.server_address[1], DATA), flush=True)
    server.serve_forever()
