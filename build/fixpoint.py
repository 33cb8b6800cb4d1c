#!/usr/bin/env python3
"""Takes off the pom's compiler excludes every first-commit file (under --area, default all)
that now compiles together with what is already in the build. Run from the repo (worktree)
root after `mvn -q compile` (so target/classpath.txt and target/generated-sources/r exist).
Usage: python3 build/fixpoint.py [--area src/main/java/fat/] [--dry] [--pending]
With --pending, classes in src/pending/java that now compile move to src/main/java as well.
Prints the files it brought in and the ones that still fail, with their first errors."""
import subprocess, re, os, sys, glob, tempfile, argparse
ap=argparse.ArgumentParser(); ap.add_argument('--area',default='src/main/java/'); ap.add_argument('--dry',action='store_true'); ap.add_argument('--pending',action='store_true'); ap.add_argument('--all',action='store_true')
a=ap.parse_args()
top=subprocess.check_output(['git','rev-parse','--show-toplevel'],text=True).strip(); os.chdir(top)
cp=open('target/classpath.txt').read().strip()
pom=open('pom.xml').read()
excl=set('src/main/java/'+x for x in re.findall(r'<exclude>(.*?)</exclude>',pom))
allsrc=sorted(glob.glob('src/main/java/**/*.java',recursive=True))
gen=glob.glob('target/generated-sources/r/**/*.java',recursive=True)+glob.glob('stubs/java/**/*.java',recursive=True)
cand=set(f for f in excl if f.startswith(a.area) and not re.search(r'\.\d+\.java$',f) and os.path.exists(f))
keep=excl-cand
if a.all: a.pending=True
pend=set(glob.glob('src/pending/java/**/*.java',recursive=True)) if a.pending else set()
cand|=pend
first=set(subprocess.check_output(['git','ls-tree','-r','--name-only',subprocess.check_output(['git','rev-list','--max-parents=0','HEAD'],text=True).split()[0],'src/main/java'],text=True).split())
built=set(f for f in allsrc if f not in excl) if a.all else set()
cand|=built
trying=set(cand); it=0; firsterr={}
while True:
    it+=1
    srcs=[f for f in allsrc if f not in keep and (f not in excl or f in trying) and (f not in built or f in trying)]+[f for f in pend if f in trying]+gen
    with tempfile.TemporaryDirectory() as d:
        open(d+'/s','w').write('\n'.join(srcs))
        r=subprocess.run(['javac','-nowarn','-Xmaxerrs','100000','-proc:none','-implicit:none','-d',d+'/o','-cp',cp,'@'+d+'/s'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    errs=re.findall(r'^(src/(?:main|pending)/java/\S+?\.java):(\d+): error: (.*)$',out,re.M)
    bad=set(e[0] for e in errs)
    for f,l,m in errs: firsterr.setdefault(f,'%s:%s %s'%(f,l,m))
    if r.returncode==0 and not bad: break
    notcand=bad-trying
    if notcand:
        print('files already in the build fail:',sorted(notcand)[:20]); print(out[-3000:]); sys.exit(1)
    if not bad: print(out[-3000:]); sys.exit(1)
    trying-=bad
brought=sorted(trying-built); still=sorted(cand-trying-built); dropped=sorted(built-trying)
if dropped: print('taken out of the build (they fail now): %d'%len(dropped)); [print('  x',firsterr.get(f,f)) for f in dropped]
print('brought in: %d'%len(brought)); [print('  +',f) for f in brought]
print('still failing: %d'%len(still)); [print('  -',firsterr.get(f,f)) for f in still]
if not a.dry:
    for f in brought:
        if f in pend:
            dst='src/main/java/'+f[len('src/pending/java/'):]; os.makedirs(os.path.dirname(dst),exist_ok=True)
            subprocess.run(['git','add','--',f]); subprocess.run(['git','mv',f,dst],check=True)
    for f in dropped:
        if f not in first:
            dst='src/pending/java/'+f[len('src/main/java/'):]; os.makedirs(os.path.dirname(dst),exist_ok=True)
            subprocess.run(['git','add','--',f]); subprocess.run(['git','mv',f,dst],check=True)
if not a.dry and (set(brought)-pend or dropped):
    newex=sorted((excl-trying)|(set(dropped)&first))
    lines=''.join('            <exclude>%s</exclude>\n'%f[len('src/main/java/'):] for f in newex)
    pom=re.sub(r'(<excludes>\n).*?(          </excludes>)',lambda m:m.group(1)+lines+m.group(2),pom,flags=re.S)
    open('pom.xml','w').write(pom)
