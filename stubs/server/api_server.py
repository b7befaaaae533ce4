#!/usr/bin/env python3
"""Stand-in for the app's API server, for tries and tests on this machine: answers are computed from
the request and the data beside this file. Usage: api_server.py PORT (0: any); prints the port."""
import csv
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DIR = os.path.dirname(os.path.abspath(__file__))
SECTIONS, JOBS = (list(csv.DictReader(open(os.path.join(DIR, name), encoding='utf-8'), delimiter='\t'))
                  for name in ('sections.tsv', 'jobs.tsv'))
COLLECTIONS = {}  # token: the busIds it collected


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith('/img/'):
            with open(os.path.join(DIR, url.path[1:]), 'rb') as image:
                body = image.read()
        else:
            code, msg, data = self.answer(url.path[1:], dict(parse_qsl(url.query)))
            body = json.dumps({'code': code, 'msg': msg, 'data': data}).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)

    def show(self, row, token):
        """A row without empty fields; a job's collection: 0 can't be, 1 isn't, 2 is collected."""
        shown = {key: ('http://%s/' % self.headers['Host'] if value.startswith('img/') else '') + value
                 for key, value in row.items() if value}
        if 'busId' in row:
            collected = row['busId'] in COLLECTIONS.get(token, ())
            shown['collection'] = 0 if row['collectable'] == '0' else 2 if collected else 1
        return shown

    def answer(self, api, query):
        token, bus_id = query.get('token', ''), query.get('busId')
        job = next((row for row in JOBS if row['busId'] == bus_id), None)
        if api == 'getSection':
            return 0, '', [self.show(row, token) for row in SECTIONS]
        if api == 'getJobList':
            found = [row for row in JOBS if query.get('keyword', '') in row['title'] + row['summary']
                     and all(query.get(key, row[key]) == row[key] for key in ('type', 'area'))]
            page = int(query.get('page', 1))
            return 0, '', [self.show(row, token) for row in found[page * 4 - 4:page * 4]]  # 4 a page
        if api == 'getDetail' and job:
            return 0, '', self.show(job, token)
        if not api.endswith('Collection') or not job:
            return 1, '没有这个职位或接口', None
        if not token:
            return 1, '请先登录', None
        if job['collectable'] == '0':
            return 1, '该职位不能收藏', None
        collected = COLLECTIONS.setdefault(token, set())
        if api == 'addCollection':
            collected.add(bus_id)
            return 0, '收藏成功', None
        collected.discard(bus_id)
        return 0, '已取消收藏', None


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
    print(server.server_port, flush=True)
    server.serve_forever()
