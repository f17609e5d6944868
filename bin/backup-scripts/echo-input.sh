#!/bin/sh
# A backup script: run before a snapshot with no input, or after it with the snapshot's files on stdin, one a line.
# It prints what it is given, which lands in the agent's log. A script that exits non-zero fails the step.
cat
