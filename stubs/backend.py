#!/usr/bin/env python3
"""Stand-in for the app's backend (read by api.ApiClient / api.AdsApi): the house ads list and
the update info of each package, served on 127.0.0.1 from a JSON data file.

    python3 stubs/backend.py [PORT] [DATA_FILE]     (defaults: 8321, stubs/backend-data.json)

GET /ads?package=P     -> the "ads" object kept for package P
GET /update?package=P  -> the "update" object kept for package P
An unknown package or path answers 404. The data file is read at each request, so edits show
at once.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8321
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "backend-data.json")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        key = url.path.strip("/")
        package = parse_qs(url.query).get("package", [""])[0]
        with open(DATA, encoding="utf-8") as f:
            entry = json.load(f).get(package, {})
        if key not in ("ads", "update") or key not in entry:
            self.send_error(404)
            return
        body = json.dumps(entry[key]).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + fmt % args + "\n")


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("backend stand-in on http://127.0.0.1:%d/ serving %s" % (server.server_address[1], DATA), flush=True)
    server.serve_forever()
