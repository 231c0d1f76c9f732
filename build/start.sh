#!/usr/bin/env bash
# Starts the app under Robolectric: the real application class and the manifest's launcher
# activity, or the activity or fragment class given as the first argument. Prints the texts that
# the screen shows and writes a PNG of it (target/screen.png, or the second argument).
# Usage: bash build/start.sh [CLASS] [PNG]
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/test.sh -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.class="${1:-}" -Dstart.png="$(realpath -m "${2:-target/screen.png}")" \
  -DtrimStackTrace=true
