#!/usr/bin/env bash
# Starts the app under Robolectric as a person would try it, and runs steps on it.
#   bash start.sh [steps-file] [-Dkey=value ...]     (steps may also come on stdin)
# Prints each screen; pictures go to target/screens/NN-<step>.png, the text to target/screens/screen.txt.
# Steps, one a line:  tap <text> | type <field label> <text> | back | link <uri> |
#   start <.Activity> [action=<intent action>] [key=value ...] | push key=value ... | grant <permission> | deny <permission> | wait <seconds>
set -euo pipefail

steps=""
if [[ $# -gt 0 && "$1" != -D* ]]; then
  [[ -f "$1" ]] || { echo "no such steps file: $1" >&2; exit 2; }
  steps="$(cd "$(dirname "$1")" && pwd)/$(basename "$1")"
  shift
elif [[ ! -t 0 ]]; then
  steps="$(mktemp "${TMPDIR:-/tmp}/steps.XXXXXX")"
  cat > "$steps"
fi
cd "$(dirname "$0")"
# -Dapp=legacy starts the older version (com.evtabex.brisatro) with its own application class.
runner=StartRunner
for arg in "$@"; do [[ "$arg" == "-Dapp=legacy" ]] && runner=LegacyStartRunner; done

mkdir -p target
rm -f target/screens/screen.txt
echo "building and starting the app under Robolectric (takes a minute; full output in target/start-maven.log) ..." >&2
set +e
mvn -B -ntp -q test -Dtest="$runner" -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsurefire.useFile=false -Dsteps="$steps" "$@" > target/start-maven.log 2>&1
rc=$?
set -e
if [[ -f target/screens/screen.txt ]]; then
  cat target/screens/screen.txt
fi
missing="$(grep -o 'Could not find a class for package: [^ ]* and class name: [^ ]*' target/start-maven.log | head -n 1 || true)"
if [[ -n "$missing" ]]; then
  echo "the Application class named in the manifest is not in the build yet ($missing): nothing to show"
  rc=0
elif [[ $rc -ne 0 || ! -f target/screens/screen.txt ]]; then
  echo "--- maven failed (exit $rc); its output, target/start-maven.log:" >&2
  tail -n 60 target/start-maven.log >&2
fi
exit $rc
