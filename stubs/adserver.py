#!/usr/bin/env python3
"""Stand-in for the ad server that the ads client asks (through the ads module stand-in,
stubs/java/adsmodule/AdServerAdManager.java): one ad, served on 127.0.0.1 from a JSON data file.

    python3 stubs/adserver.py [PORT] [DATA_FILE]     (defaults: 8323, stubs/adserver-data.json)

GET /ad?unit=U&format=F  -> the "ad" object (headline, body, call_to_action, advertiser, rating,
                            store, price), its "icon" and "image" given as URLs on this server;
                            with no "ad" in the data file: 204 (no fill)
GET /files/NAME          -> the bytes of "files"[NAME] (base64 in the data file)
An unknown path or file answers 404. The data file is read at each request, so edits show at once.
"""
import base64
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8323
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "adserver-data.json")


def answer(path, host):
    """(status, content type, body) for a request path; the ad's files as URLs on host."""
    with open(DATA, encoding="utf-8") as f:
        data = json.load(f)
    url = urlparse(path)
    if url.path == "/ad":
        ad = data.get("ad")
        if not ad:
            return 204, None, b""
        ad = dict(ad)
        for key in ("icon", "image"):
            if ad.get(key):
                ad[key] = "http://%s/files/%s" % (host, ad[key])
        return 200, "application/json", json.dumps(ad).encode("utf-8")
    if url.path.startswith("/files/") and url.path[7:] in data.get("files", {}):
        return 200, "image/png", base64.b64decode(data["files"][url.path[7:]])
    return 404, None, b""


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        status, kind, body = answer(self.path, self.headers.get("Host", "127.0.0.1:%d" % PORT))
        if status == 404:
            self.send_error(404)
            return
        self.send_response(status)
        if kind:
            self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("adserver: " + fmt % args + "\n")


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("ad server stand-in on http://127.0.0.1:%d/ serving %s" % (server.server_address[1], DATA), flush=True)
    server.serve_forever()
